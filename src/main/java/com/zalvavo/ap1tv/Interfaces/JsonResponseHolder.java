package com.zalvavo.ap1tv.Interfaces;

/**
 * Receives the answer of an API request: the JSON text, or an error text.
 */
public interface JsonResponseHolder {
    void onResponse(String response);
}
