/*
 * A serializable certificate record with an id, a type and a number, each with a getter and
 * setter. ChangeNameActivity receives one as an Intent extra and sends its id and type in the
 * update request.
 */
package com.zenrirel.tjgl.mine.bean;

import java.io.Serializable;

public class CdBean implements Serializable {
	private int CertificateId;
	private int CertificateType;

	public int getCertificateId() {
		return CertificateId;
	}

	public void setCertificateId(int certificateId) {
		CertificateId = certificateId;
	}

	public int getCertificateType() {
		return CertificateType;
	}

	public void setCertificateType(int certificateType) {
		CertificateType = certificateType;
	}

	public String getCertificateNumber() {
		return CertificateNumber;
	}

	public void setCertificateNumber(String certificateNumber) {
		CertificateNumber = certificateNumber;
	}

	private String CertificateNumber;
}
