package fenteza.magil.webloyalty.com.wlsbannerlib.model;

/**
 * One banner of the banner server's list: its script (html), where and how long it waits before it
 * shows (t/l/r/b margins, w/h sizes as "120px", "50%"...), and what a tap does.
 */
public class Banner {
    /**
     * Filled from the server's JSON; a field missing there keeps its Java default of null, false
     * or 0.
     */
    private String id;
    private String url;
    private String html;
    private String target;
    private boolean active;
    /**
     * This is the only field with a setter; every other value stays as parsed.
     */
    private boolean isClosed;
    private long timeout;
    private int zIndex;
    private boolean showInContainer;
    private boolean closeOnClick;
    /**
     * Margins and sizes stay strings with their unit. Nothing in this class checks or converts
     * them.
     */
    private String t;
    private String l;
    private String r;
    private String b;
    private String w;
    private String h;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getHtml() {
        return html;
    }

    public String getTarget() {
        return target;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getzIndex() {
        return zIndex;
    }

    public boolean getShowInContainer() {
        return showInContainer;
    }

    public boolean getCloseOnClick() {
        return closeOnClick;
    }

    public String getT() {
        return t;
    }

    public String getL() {
        return l;
    }

    public String getR() {
        return r;
    }

    public String getB() {
        return b;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }
}
