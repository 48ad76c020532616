/*
 * Mutable record of one order: its lifecycle timestamps, amounts, payment and status codes,
 * receiver contact details, item list, customer address and rider. Each field is read and written
 * only through its own getter and setter, with no checks or derived values, so a caller gets back
 * exactly what it set. It implements Serializable, and toString builds a one-line text of most
 * fields for logs.
 */
package com.brarinix.maoyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an Order also writes orderItemList, customerAddressDTO and riderDTO, so
 * the list implementation and the OrderItem, Address and RiderDTO objects must be serializable
 * too, or writing fails with NotSerializableException.
 */
public class Order implements Serializable {
    private String acceptedAt;
    private String arrivedAt;
    private String closeReason;
    /**
     * Int codes such as closeType, paymentWay and userOrderStatus read 0 when never set, so 0
     * cannot be told apart from an unset value; this class gives none of them a meaning.
     */
    private int closeType;
    /**
     * createdAt is the only timestamp held as a long; acceptedAt, arrivedAt, finishedAt, paidAt,
     * tookAt and updatedAt are Strings kept exactly as set, with no parsing or format check.
     */
    private long createdAt;
    private String enterpriseCode;
    private String finishedAt;
    /**
     * orderAmount and paymentAmount are Strings, while amount and preferentialAmount are ints;
     * nothing here converts between them or checks that they agree.
     */
    private String orderAmount;
    private String orderCode;
    /**
     * Held by reference: the setter stores the caller's list and getOrderItemList returns that
     * same list, so adding or removing items through either side changes this order. It is null
     * until set.
     */
    private List<OrderItem> orderItemList;
    private String paidAt;
    private String paymentAmount;
    private int paymentWay;
    private String pickStationCode;
    private String receiverAddress;
    private String receiverComment;
    private String receiverName;
    private String receiverPhone;
    private String tookAt;
    private String updatedAt;
    private String userId;
    private int userOrderStatus;
    /**
     * customerAddressDTO and riderDTO are nested objects stored by reference and null until set,
     * so callers must check for null before reading through them.
     */
    private Address customerAddressDTO;
    private RiderDTO riderDTO;
    private int preferentialAmount;//	商品优惠金额
    private int amount;//	订单总金额

    public int getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(int preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public RiderDTO getRiderDTO() {
        return riderDTO;
    }

    public void setRiderDTO(RiderDTO riderDTO) {
        this.riderDTO = riderDTO;
    }

    public Address getCustomerAddressDTO() {
        return customerAddressDTO;
    }

    public void setCustomerAddressDTO(Address customerAddressDTO) {
        this.customerAddressDTO = customerAddressDTO;
    }

    public String getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(String acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public String getArrivedAt() {
        return arrivedAt;
    }

    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(String paidAt) {
        this.paidAt = paidAt;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getPickStationCode() {
        return pickStationCode;
    }

    public void setPickStationCode(String pickStationCode) {
        this.pickStationCode = pickStationCode;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverComment() {
        return receiverComment;
    }

    public void setReceiverComment(String receiverComment) {
        this.receiverComment = receiverComment;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getTookAt() {
        return tookAt;
    }

    public void setTookAt(String tookAt) {
        this.tookAt = tookAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserOrderStatus() {
        return userOrderStatus;
    }

    public void setUserOrderStatus(int userOrderStatus) {
        this.userOrderStatus = userOrderStatus;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Output starts with "OrderBean{" and covers the fields from acceptedAt to
        // userOrderStatus; customerAddressDTO, riderDTO, preferentialAmount and amount do not
        // appear. orderItemList is printed through the list's own toString, and a null String
        // shows as the text null, e.g. receiverName='null'.
        return "OrderBean{" +
                "acceptedAt='" + acceptedAt + '\'' +
                ", arrivedAt='" + arrivedAt + '\'' +
                ", closeReason=" + closeReason +
                ", closeType=" + closeType +
                ", createdAt='" + createdAt + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", finishedAt='" + finishedAt + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", orderItemList=" + orderItemList +
                ", paidAt='" + paidAt + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", paymentWay=" + paymentWay +
                ", pickStationCode='" + pickStationCode + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", receiverComment='" + receiverComment + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", tookAt='" + tookAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId='" + userId + '\'' +
                ", userOrderStatus=" + userOrderStatus +
                '}';
    }
}
