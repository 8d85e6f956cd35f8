/*
 * Serializable holder for one card payment's details: ids, amount, currency, dates, brand, partial
 * card numbers, bank data and transaction type. It is filled through one of the constructors or
 * the setters and read through the getters. Other code passes it through the payment flow and
 * merges authorization bank data into its dynamicBankData text.
 */
package com.zaldefen.taponphone.Data;

import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.io.Serializable;

public class PaymentData implements Serializable {
    /**
     * Serialized copies only read back while this value matches, so a change breaks reading
     * previously serialized instances.
     */
    public static final long serialVersionUID = 10L;

    //Transaction data
    public long transactionId;
    public int ballot;
    public long amount;
    public String authorizationId;
    public String currencyCode;
    public String transactionDate;
    public Brand brand;
    public String cardLastDigits;
    public String additionalData;
    public String rrn;
    public String time;
    public String date;
    public TransactionType transactionType;

    /**
     * JSON object text. AuthorizationCallback parses it with new JSONObject, merges keys into it
     * and writes the result back. It must be non-null, valid object JSON before that callback's
     * success path runs.
     */
    public String dynamicBankData;

    public String cardFirstNumbers;
    public String applicationId;

    /**
     * Leaves every field at its default: zero for the numbers and null for the objects and
     * strings. The setters or direct field writes must fill it.
     */
    public PaymentData(){

    }
    /**
     * Sets only the basic transaction fields. rrn, time, date, transactionType, dynamicBankData,
     * cardFirstNumbers and applicationId stay null until set.
     */
    public PaymentData(long transactionId, int ballot, long amount, String authorizationId,
                       String currencyCode, String transactionDate, Brand brand,
                       String cardLastDigits, String additionalData){
        this.transactionId = transactionId;
        this.ballot = ballot;
        this.amount = amount;
        this.authorizationId = authorizationId;
        this.currencyCode = currencyCode;
        this.transactionDate = transactionDate;
        this.brand = brand;
        this.cardLastDigits = cardLastDigits;
        this.additionalData = additionalData;
    }

    /**
     * Sets every field. The bankData argument becomes dynamicBankData, so it should hold JSON
     * object text if AuthorizationCallback will merge into it.
     */
    public PaymentData(long transactionId, int ballot, long amount, String authorizationId,
                       String currencyCode, String transactionDate, Brand brand,
                       String cardLastDigits, String additionalData, String rrn, String time,
                       String date, TransactionType transactionType, String bankData, String cardFirstNumbers,
                       String applicationId){
        this.transactionId = transactionId;
        this.ballot = ballot;
        this.amount = amount;
        this.authorizationId = authorizationId;
        this.currencyCode = currencyCode;
        this.transactionDate = transactionDate;
        this.brand = brand;
        this.cardLastDigits = cardLastDigits;
        this.cardFirstNumbers = cardFirstNumbers;
        this.applicationId = applicationId;
        this.additionalData = additionalData;
        this.rrn = rrn;
        this.time = time;
        this.date = date;
        this.transactionType = transactionType;
        this.dynamicBankData = bankData;
    }

    public String getCardFirstNumbers() {
        return cardFirstNumbers;
    }

    /**
     * There is no setter for this field, so only the full constructor or a direct field write
     * gives it a value.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public Brand getBrand() {
        return brand;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public long getAmount() {
        return amount;
    }

    public int getBallot() {
        return ballot;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * No range check is made, so zero or negative amounts are stored as given.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBallot(int ballot) {
        this.ballot = ballot;
    }

    public String getAuthorizationId() {
        return authorizationId;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setCardFirstNumbers(String cardFirstNumbers) {
        this.cardFirstNumbers = cardFirstNumbers;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public String getDynamicBankData() {
        return dynamicBankData;
    }

    /**
     * Replaces the whole JSON text, so callers that add keys must merge into the previous value
     * first, as AuthorizationCallback does.
     */
    public void setDynamicBankData(String dynamicBankData) {
        this.dynamicBankData = dynamicBankData;
    }
}
