/*
 * Contact entry whose index letter is worked out once from the name via FirstLetterUtil at
 * construction. With no name setter, index always matches the name; setMobile returns this for
 * chaining.
 */
package com.sollevio.hininhao.bean;

import com.nanchen.wavesidebar.FirstLetterUtil;

public class ContactModel {
	private String index;
	private String name;
	private String mobile;

	public ContactModel(String name, String mobile) {
		this.index = FirstLetterUtil.getFirstLetter(name);
		this.name = name;
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public ContactModel setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public String getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}
}
