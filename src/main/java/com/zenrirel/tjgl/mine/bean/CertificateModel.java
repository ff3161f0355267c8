/*
 * Pairs a certificate type code with its number; the no-argument constructor leaves the type 0 and
 * the number null.
 */
package com.zenrirel.tjgl.mine.bean;

public class CertificateModel {
	private int CertificateType;
	private String CertificateNumber;

	public CertificateModel(int  certificateType, String certificateNumber){
		this.CertificateType = certificateType;
		this.CertificateNumber = certificateNumber;
	}

	public CertificateModel() {

	}
}
