/*
 * Holds one disease record as five public strings set once by the constructor; MyAdapter reads
 * these fields directly to fill one list row.
 */
package com.renvoro.health.customer100.service.NiaoDaiFu;

public class DiseaseInfo {
	public String disease_id;
	public String disease_name;
	public String disease_intro;
	public String disease_desc;
	public String disease_status;

	public DiseaseInfo(String disease_id, String disease_name,
			String disease_intro, String disease_desc, String disease_status) {
		super();
		this.disease_id = disease_id;
		this.disease_name = disease_name;
		this.disease_intro = disease_intro;
		this.disease_desc = disease_desc;
		this.disease_status = disease_status;
	}

}
