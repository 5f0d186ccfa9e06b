/*
 * Holds one user data record as six public string fields, each with a plain getter and setter; the
 * fields are public, so callers can also bypass the accessors.
 */
package com.renvoro.health.customer100.service.NiaoDaiFu;

/**
 * No constructor is declared, so every field starts null until it is set.
 */
public class UserDataInfo {
	public String data;
	public String record_id;
	public String falsename;
	public String atime;
	public String scord;
	public String category_value;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getFalsename() {
		return falsename;
	}

	public void setFalsename(String falsename) {
		this.falsename = falsename;
	}

	public String getAtime() {
		return atime;
	}

	public void setAtime(String atime) {
		this.atime = atime;
	}

	public String getScord() {
		return scord;
	}

	public void setScord(String scord) {
		this.scord = scord;
	}

	public String getCategory_value() {
		return category_value;
	}

	public void setCategory_value(String category_value) {
		this.category_value = category_value;
	}

}
