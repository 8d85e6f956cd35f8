/*
 * Holds a level, message and data string as the request body that ApiInterface.submitError posts.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.model;

public class ErrorRequestBody {
    private String level;
    private String message;
    private String data;

    public ErrorRequestBody(String level, String message, String data) {
        this.level = level;
        this.message = message;
        this.data = data;
    }
}
