/*
 * Holds one check record: businessCode, enterpriseCode, operatedBy, checkBusinessType, checkStatus
 * and a long createAtl, each reached through a plain getter and setter.
 */
package com.brarinix.maoyes.bean;

public class businessCheckDTO {
    private String businessCode;
    private String enterpriseCode;
    private String operatedBy;
    private int checkBusinessType;
    /**
     * createAtl is a long that reads 0 until set; nothing here states its unit or checks its
     * range.
     */
    private long createAtl;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * checkStatus is declared after its accessors, which Java allows regardless of order; like
     * checkBusinessType, it reads 0 until set.
     */
    private int checkStatus;

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(String operatedBy) {
        this.operatedBy = operatedBy;
    }

    public int getCheckBusinessType() {
        return checkBusinessType;
    }

    public void setCheckBusinessType(int checkBusinessType) {
        this.checkBusinessType = checkBusinessType;
    }

    public long getCreateAtl() {
        return createAtl;
    }

    public void setCreateAtl(long createAtl) {
        this.createAtl = createAtl;
    }
}
