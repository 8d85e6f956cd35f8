package com.jalneno.util;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class SeatsAppInterface {


  private SeatsListener listener;
  Context mContext;


  /**
   * Every chart event calls the listener with no null check, so pass a non-null one.
   */
  public SeatsAppInterface(Context c, SeatsListener listener) {
    mContext = c;
    setSeatsListener(listener);
  }


  /**
   * Set the listener that receives the seating chart events
   *  @param _listener Listener
   */
  public void setSeatsListener(SeatsListener _listener) {
    listener = _listener;
  }

  @JavascriptInterface
  public void showToast(String toast) {
    Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
  }


  @JavascriptInterface
  public void onObjectSelected(String eventId, String label, boolean clicked) {
    // The label must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
    // The clicked flag is passed through as objectHolded.
    this.listener.objectSelected(eventId, Integer.valueOf(label), clicked);
  }

  @JavascriptInterface
  public void onObjectDeselected(String eventId, String label) {
    this.listener.objectDeselected(eventId, Integer.valueOf(label));

  }

  /**
   * Hold results are received but have no effect.
   */
  @JavascriptInterface
  public void onHoldSucceeded(String objects) {
  }

  @JavascriptInterface
  public void onHoldFailed(String objects) {
  }

  @JavascriptInterface
  public void onChartRendered() {
    this.listener.onChartRendered();
  }

  @JavascriptInterface
  public void onHoldTokenExpired() {
    this.listener.onHoldTokenExpired();
  }


  /**
   * listener interface of SeatsIO.
   */
  public interface SeatsListener {


    /**
     * an event to indicate object selected at the chart ( click event )
     * @param objectId      selected object id
     * @param label         selected object label
     * @param objectHolded  object is holded or not
     */
    void objectSelected(String objectId, Integer label, boolean objectHolded);

    /**
     * an event to indicate object deselected at the chart ( unclick event )
     * @param objectId      selected object id
     * @param label         selected object label
     */
    void objectDeselected(String objectId, Integer label);

    /**
     * an event to indicate the seating chart has been rendered
     */
    void onChartRendered();

    /**
     * this event indicates the hold token has expired
     */
    void onHoldTokenExpired();
  }
}
