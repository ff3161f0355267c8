/*
 * Groups a user id, a token, an employee id and a list of CdBean certificate entries, which the
 * full constructor sets together and the empty one leaves null.
 */
package com.zenrirel.tjgl.mine.bean;

import java.util.List;

public class AddCertificate {
	private String UserId;
	private String Token;
	private String EmpId;
	public AddCertificate(String userId, String token, List<CdBean> certificateModel, String EmpId){
		this.UserId = userId;
		this.Token = token;
		this.certificateModel = certificateModel;
		this.EmpId  = EmpId;
	}

	public AddCertificate() {

	}

	private List<CdBean> certificateModel;
}
