/*
 * Builds a multipart upload for an electronic report. transform2Map turns the text fields into
 * form-data parts. transform2File turns each image file into a file part. userType records which
 * constructor made the object.
 */
package com.renvoro.health.customer100.ui.health.dto;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ElectronicFileSend {

    private String mobile;
    private String token;
    private String reportType;
    private String date;
    private String hospital;
    private String sectionOffice;
    private String userType;
    private String userId;
    private List<File> operationImage;

    /**
     * Constructor without a user id: userType becomes "1" and userId stays null, so transform2Map
     * leaves the userId part out.
     */
    public ElectronicFileSend(String mobile, String token, String reportType, String date, String hospital, String sectionOffice, List<File> operationImage) {
        this.mobile = mobile;
        this.token = token;
        this.reportType = reportType;
        this.date = date;
        this.hospital = hospital;
        this.sectionOffice = sectionOffice;
        this.operationImage = operationImage;
        userType = "1";
    }

    /**
     * Constructor with a user id: userType becomes "2". If userId is null or "", the request still
     * says "2" but carries no userId part.
     */
    public ElectronicFileSend(String mobile, String token, String reportType, String date, String hospital, String sectionOffice, List<File> operationImage, String userId) {
        this.mobile = mobile;
        this.token = token;
        this.reportType = reportType;
        this.date = date;
        this.hospital = hospital;
        this.sectionOffice = sectionOffice;
        this.operationImage = operationImage;
        userType = "2";
        this.userId = userId;
    }

    /**
     * 展开对象为 Map
     * @return 多参数Map
     */
    public Map<String, RequestBody> transform2Map() {
        // LinkedHashMap keeps insertion order, so the parts are produced in exactly the order they
        // are put here.
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();
        params.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"),mobile));
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"),token));
        params.put("reportType", RequestBody.create(MediaType.parse("multipart/form-data"),reportType));
        params.put("date", RequestBody.create(MediaType.parse("multipart/form-data"),date));
        params.put("hospital", RequestBody.create(MediaType.parse("multipart/form-data"),hospital));
        params.put("sectionOffice", RequestBody.create(MediaType.parse("multipart/form-data"),sectionOffice));
        params.put("userType",RequestBody.create(MediaType.parse("multipart/form-data"),userType));
        // userId is the only field checked before wrapping; every other field is wrapped as it
        // stands.
        if(userId != null && !userId.isEmpty()){
            params.put("userId",RequestBody.create(MediaType.parse("multipart/form-data"),userId));
        }
        return params;
    }

    /**
     * operationImage must be non-null, because size() is called on it directly. An empty list
     * gives an empty map.
     */
    public Map<String, RequestBody> transform2File(){
        Map<String,RequestBody> transformFile = new LinkedHashMap<>();
        for (int i = 0; i < operationImage.size(); i++) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), operationImage.get(i));
            // The key is meant to sit inside a quoted name parameter. For a file named a.jpg the
            // key is operationImage"; filename="a.jpg, which yields name="operationImage";
            // filename="a.jpg". Two files with the same getName() produce the same key, so the
            // later one replaces the earlier.
            transformFile.put("operationImage\"; filename=\"" + operationImage.get(i).getName(), imageBody);
        }
        return transformFile;
    }

}
