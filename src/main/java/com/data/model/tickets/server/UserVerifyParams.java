package com.data.model.tickets.server;

/**
 *
 * Classe para criar json no formato abaixo:
 * phone_verified":"11999999999",
 * "phone_verified_origin": "origin",
 *
 */
public class UserVerifyParams {
    /**
     * Field names are kept in snake_case because they become the JSON keys.
     */
    public String phone_verified;
    public String phone_verified_origin;

    /**
     * Both values are stored as given; null is not checked.
     */
    public UserVerifyParams(String phone_verified, String phone_verified_origin) {
        this.phone_verified = phone_verified;
        this.phone_verified_origin = phone_verified_origin;
    }

}
