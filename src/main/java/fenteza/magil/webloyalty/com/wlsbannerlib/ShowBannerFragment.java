/*
 * Fetches banners for a hash id and optional keywords through ApiClient, then shows each active,
 * not-closed banner in its own WebView, either over this fragment's own RelativeLayout or inside a
 * host container given through setContainerView. onCreateView starts the request on a new thread
 * and, back on the main thread, fills mBannerList and calls loadView; a failed fetch or a failed
 * render is reported through submitError. For each banner, loadView wraps its HTML in htmlPrefix
 * and htmlSuffix, writes it to a file under the app data directory, loads that file, sizes and
 * places the view from the banner's dimension strings, and reveals it after the banner's timeout.
 * Close URLs and clicks remove the WebView and mark the banner closed, and can also remove the
 * fragment when auto-remove is on. Because the instance is retained, the list and layout survive a
 * configuration change and are redrawn with no delay.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fenteza.magil.webloyalty.com.wlsbannerlib.model.Banner;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.BannersListResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.network.ApiClient;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.BannerUtilities;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.Config;
import fenteza.magil.webloyalty.com.wlsbannerlib.utils.Log;

public class ShowBannerFragment extends Fragment {
    private static final String TAG = ShowBannerFragment.class.getSimpleName();
    /**
     * Folder under /data/data/<package>/ whose files are all deleted at the start of every
     * loadView.
     */
    private static final String CACHE_STORAGE_FOLDER_NAME = "app_wlsbanner/";
    private static final String ARG_HASH_ID = "hashId";
    private static final String ARG_KEYWORDS = "keywords";
    ApiClient apiClient = new ApiClient();
    /**
     * Root view returned by onCreateView; it outlives view recreation because the instance is
     * retained.
     */
    RelativeLayout mParentLayout;
    BannerUtilities bannerUtilities;
    private String mHashId;
    private String mKeywords;
    /**
     * Filled once by a successful fetch and never cleared; closed banners stay in it with their
     * isClosed flag set, which keeps them from being redrawn after rotation.
     */
    private List<Banner> mBannerList = new ArrayList<>();
    /**
     * Set when the view is rebuilt from a retained instance and never reset, so every later
     * loadView shows banners at once.
     */
    private boolean orientationChanged = false;
    private RelativeLayout containerView;
    /**
     * Read only by removeParentFragment; it stays false unless setAutoRemove(true) is called.
     */
    private boolean isAutoRemoveOn = false;
    /**
     * The page body holds only a script element, and banner HTML is placed between this prefix and
     * htmlSuffix, so the browser parses the banner content as script text inside that element.
     */
    String htmlPrefix = "<!DOCTYPE html>\n" +
            "<html><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\">" +
            "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"/>\n" +
            "<title>Webloyalty</title>\n" +
            "</head>\n" +
            "<body style='margin:0'>\n" +
            "<script>\n";

    String htmlSuffix = "\n" +
            "</script>\n" +
            "</body>\n" +
            "</html>";

    /**
     * No keywords argument is stored, so mKeywords stays null and null is what getBanners
     * receives.
     */
    public static ShowBannerFragment newInstance(String hashId) {
        ShowBannerFragment fragment = new ShowBannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HASH_ID, hashId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ShowBannerFragment newInstance(String hashId, String keywords) {
        ShowBannerFragment fragment = new ShowBannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HASH_ID, hashId);
        args.putString(ARG_KEYWORDS, keywords);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * input goes through the arguments bundle.
     */
    public ShowBannerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate runs only once, so this object keeps the context
        // and activity of the first attach.
        bannerUtilities = new BannerUtilities(getContext(), getActivity());
        Log.d(TAG, "Bundle onCreate = " + savedInstanceState);
        // Retaining keeps mBannerList, mParentLayout and containerView across a configuration
        // change; onCreateView is then called again with a non-null bundle, which is how the else
        // branch below detects it.
        setRetainInstance(true);
        if (getArguments() != null) {
            mHashId = getArguments().getString(ARG_HASH_ID);
            mKeywords = getArguments().getString(ARG_KEYWORDS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "Bundle onCreateView ::" + savedInstanceState);
        // A first creation, or a missing layout, triggers the network fetch; otherwise the
        // retained list is drawn again without fetching.
        if (savedInstanceState == null || mParentLayout == null) {
            mParentLayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mParentLayout.setLayoutParams(lp);
            

            // The request runs off the main thread, and results come back on the main thread
            // because loadView creates and attaches views.
            apiClient.getBanners(mHashId, bannerUtilities.getParameters(), mKeywords)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<BannersListResponse> () {
                        @Override
                        public void onSuccess(BannersListResponse bannersListResponses) {
                            // Any throwable from reading the response or rendering is caught and
                            // reported instead of crashing the host; banners already attached stay
                            // on screen.
                            try {
                                // A null banner list makes addAll throw a NullPointerException,
                                // which lands in the catch below and is reported.
                                mBannerList.addAll(bannersListResponses.getBanners());
                                loadView();
                            } catch (Throwable t) {
                                Log.i("Error ::", t.toString());
                                // The report is sent once with type "error" and the throwable
                                // text; its outcome is only logged, with no retry.
                                apiClient.submitError(mHashId, "error", t.toString(), bannerUtilities.getParameters())
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(new DisposableSingleObserver<ErrorResponse>() {
                                            @Override
                                            public void onSuccess(ErrorResponse errorResponse) {
                                                Log.i("Error successfully submitted", errorResponse.toString());
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                Log.i("Error could not be submitted", throwable.toString());
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.i("fetching banners error ::", throwable.toString());
                            // A failed fetch shows no banners and only reports the failure;
                            // nothing is retried.
                            apiClient.submitError(mHashId, "error", throwable.toString(), bannerUtilities.getParameters())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(new DisposableSingleObserver<ErrorResponse>() {
                                        @Override
                                        public void onSuccess(ErrorResponse errorResponse) {
                                            Log.i("Error successfully submitted", errorResponse.toString());
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            Log.i("Error could not be submitted", throwable.toString());
                                        }
                                    });
                        }
                    });
        } else {
            // Redraw path: the flag makes loadView use zero timeouts, and the old WebViews are
            // removed first so the new ones do not stack on top of them.
            orientationChanged = true;
            if (mParentLayout != null)
                mParentLayout.removeAllViews();
            if (containerView != null)
                containerView.removeAllViews();
            loadView();
        }
        // On first creation this layout is still empty; banners are added to it later by loadView
        // when the fetch succeeds.
        return mParentLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving makes the bundle non-null on recreation; onCreate still reads both values only
        // from the arguments, not from this bundle.
        outState.putString(ARG_HASH_ID, mHashId);
        outState.putString(ARG_KEYWORDS, mKeywords);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container belongs to the host and can outlive this fragment, so the banner views are
        // detached from it here.
        if (containerView != null)
            containerView.removeAllViews();
    }

    /**
     * Must be called before loadView runs; container banners found while this is null are skipped
     * without any message.
     */
    public void setContainerView(@NonNull RelativeLayout view) {
        containerView = view;
    }

    private void loadView() {
        // listFiles returns null when the folder does not exist, which the check below covers; a
        // file that fails to delete is passed over without a message.
        File path = new File("/data/data/" + requireActivity().getPackageName() + "/" + CACHE_STORAGE_FOLDER_NAME);
        File[] allFiles = path.listFiles();
        if (allFiles != null)
            for (File file : allFiles) {
                if (file.delete()) {
                    Log.d(TAG, "file deleted");
                }
            }

        for (int index = 0; index < mBannerList.size(); index++) {
            Banner singleBanner = mBannerList.get(index);
            // Inactive or closed banners are skipped, but they stay in the list.
            if (singleBanner.getActive() && !singleBanner.getIsClosed()) {
                long timeout = singleBanner.getTimeout();
                // The banner timeout is in seconds and is turned into a delay in milliseconds,
                // e.g. 3 becomes 3000.
                timeout = TimeUnit.MILLISECONDS.convert(timeout, TimeUnit.SECONDS);
                Log.d(TAG, "timeout = " + timeout);
                Log.d(TAG, "zIndex = " + singleBanner.getzIndex());

                if (orientationChanged)
                    timeout = 0;

                // Container banners are dropped when no container has been set; all others go to
                // this fragment's own layout.
                if (singleBanner.getShowInContainer()) {
                    if (containerView != null)
                        showInContainerView(singleBanner, timeout);
                } else {
                    showInParentView(singleBanner, timeout);
                }
            }
        }
    }

    /**
     * The WebView is not added to the container until the timeout passes, so there is no hidden
     * view in the container while waiting.
     */
    private void showInContainerView(final Banner banner, long timeout) {
        Log.d(TAG, "show in container view triggered");
        if (containerView != null) {
            final WebView webView = getWebView(banner);
            WebChromeClient webChromeClient = new WebChromeClient();
            webView.setWebChromeClient(webChromeClient);
            RelativeLayout.LayoutParams params = getCalculatedLayoutParams(banner);

            RelativeLayout childLayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams ciflparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int actionBarHeight = bannerUtilities.getActionBarHeight();
            int statusBarHeight = bannerUtilities.getStatusBarHeight();
            Log.d(TAG, "action bar height ::" + actionBarHeight);
            Log.d(TAG, "status bar height ::" + statusBarHeight);
            ciflparams.topMargin = actionBarHeight;
            childLayout.setLayoutParams(ciflparams);

            webView.setLayoutParams(params);
            String url = banner.getUrl() + bannerUtilities.getParameters();
            Log.d(TAG, "url ::" + url);
            String bannerHtml = banner.getHtml();
            // For example, banner html X becomes the prefix, then X, then the suffix, all in one
            // page.
            String html = htmlPrefix + bannerHtml + htmlSuffix;
            String filename = banner.getId() + ".html";
            // An id that resolves outside the data directory stops here before any file is
            // written, so the banner is not shown.
            File bannerFile = getBannerFile(filename);
            if (bannerFile == null) {
                Log.d(TAG, "invalid banner file name ::" + filename);
                return;
            }
            // The WebView below loads the path returned by getBannerFile, so the stored file is
            // expected at that path under the same name.
            bannerUtilities.storeHtmlLocally(html, getContext(), filename);
            webView.loadUrl("file:///" + bannerFile);
            webView.setBackgroundColor(Color.WHITE);

            Handler handler = new Handler(Looper.getMainLooper());
            // Runs on the main looper; with a zero timeout the view is added on the next pass of
            // the message queue.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    containerView.addView(webView);
                }
            }, timeout);
        }
    }

    /**
     * Unlike the container path, the view is attached at once but kept GONE, so the page loads
     * during the timeout and then appears; the transparent background lets the host screen show
     * through.
     */
    private void showInParentView(Banner banner, long timeout) {
        final WebView webView = getWebView(banner);
        RelativeLayout.LayoutParams params = getCalculatedLayoutParams(banner);
        webView.setLayoutParams(params);
        String url = banner.getUrl() + bannerUtilities.getParameters();
        Log.d(TAG, "url ::" + url);
        String bannerHtml = banner.getHtml();
        String html = htmlPrefix + bannerHtml + htmlSuffix;
        String filename = banner.getId() + ".html";
        File bannerFile = getBannerFile(filename);
        if (bannerFile == null) {
            Log.d(TAG, "invalid banner file name ::" + filename);
            return;
        }
        bannerUtilities.storeHtmlLocally(html, getContext(), filename);
        webView.loadUrl("file:///" + bannerFile);
        webView.setBackgroundColor(Color.TRANSPARENT);
        mParentLayout.addView(webView);
        //makes view invisible while there's a timeout
        webView.setVisibility(View.GONE);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.VISIBLE);
            }
        }, timeout);
    }

    /**
     * Canonical paths resolve ".." and links, so an id of "../x" yields a path outside dataDir and
     * returns null, while "a/b" stays inside and is allowed. The separator is added so a sibling
     * folder whose name merely starts with the same text does not pass the prefix test.
     */
    private File getBannerFile(String filename) {
        File baseDir = new File(getContext().getApplicationInfo().dataDir);
        File file = new File(baseDir + "/" + filename);
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath))
                return null;
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Builds WRAP_CONTENT params, then replaces width and height and adds edge alignment and
     * margins based on the banner's getW, getH, getT, getR, getB and getL strings.
     */
    private RelativeLayout.LayoutParams getCalculatedLayoutParams(Banner banner) {
        int widthPixels = bannerUtilities.getDimensionFromString(banner.getW());
        int heightPixels = bannerUtilities.getDimensionFromString(banner.getH());

        // The float from pixelToDp is cut to an int, so fractions are dropped.
        int widthInDpFromPixels = (int) bannerUtilities.pixelToDp(widthPixels);
        int heightInDpFromPixels = (int) bannerUtilities.pixelToDp(heightPixels);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // The status bar height is subtracted so percentage heights are measured against the
        // usable height.
        int screenHeight = metrics.heightPixels - bannerUtilities.getStatusBarHeight();
        Log.d(TAG, "Parent --------------------------------------");
        Log.d(TAG, "Parent width = " + screenWidth);
        Log.d(TAG, "Parent height = " + screenHeight);

        // Both getW and getH must be non-empty; if either is empty, both dimensions become
        // MATCH_PARENT.
        if (!TextUtils.isEmpty(banner.getW()) && !TextUtils.isEmpty(banner.getH())) {
            // A value containing px or pt is taken as a size and converted with pixelToDp; any
            // other value is read as a percentage of the screen.
            if (banner.getW().contains("px") || banner.getW().contains("pt")) {
                params.width = widthInDpFromPixels;
            } else {
                // A value of 100 or more fills the parent; a smaller one scales the screen width,
                // e.g. 50 on a 1080-pixel screen gives 1080*50/100 = 540.
                if (widthPixels >= 100) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    int width = (screenWidth * widthPixels) / 100;
                    Log.d(TAG, "parent width percent ::" + width);
                    params.width = width;
                }
            }
            if (banner.getH().contains("px") || banner.getH().contains("pt")) {
                params.height = heightInDpFromPixels;
            } else {
                // Integer division truncates, e.g. 25 of an 1857-pixel usable height gives
                // 46425/100 = 464.
                if (heightPixels >= 100) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    int height = (screenHeight * heightPixels) / 100;
                    Log.d(TAG, "Parent height and view percent = " + height);
                    params.height = height;
                }
            }
        } else {
            //Without both W and H the view takes up the whole parent
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // A non-empty string on any side aligns the view to that parent edge, whatever its value;
        // setting both opposite sides adds both rules.
        if (!TextUtils.isEmpty(banner.getT()))
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        if (!TextUtils.isEmpty(banner.getR()))
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        if (!TextUtils.isEmpty(banner.getB()))
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        if (!TextUtils.isEmpty(banner.getL()))
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        // Margins are set for all four sides, so sides with an empty string also pass through
        // getDimensionFromString and get whatever value it returns.
        int top = bannerUtilities.getDimensionFromString(banner.getT());
        int right = bannerUtilities.getDimensionFromString(banner.getR());
        int bottom = bannerUtilities.getDimensionFromString(banner.getB());
        int left = bannerUtilities.getDimensionFromString(banner.getL());

        top = (int) bannerUtilities.pixelToDp(top);
        right = (int) bannerUtilities.pixelToDp(right);
        bottom = (int) bannerUtilities.pixelToDp(bottom);
        left = (int) bannerUtilities.pixelToDp(left);

        //Setting up view to their respective positions by setting layout params
        params.topMargin = top;
        params.rightMargin = right;
        params.bottomMargin = bottom;
        params.leftMargin = left;

        return params;
    }

    /**
     * Each banner gets its own WebView whose client treats certain URL endings as a signal to
     * close. JavaScript and file access are on because the page is a local file that runs script;
     * LOAD_NO_CACHE makes each load read the file just written.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private WebView getWebView(final Banner banner) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "url when the page started ::" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "WebView finished loading ::" + url);
                // A finished load whose URL ends in "#", "#0" or "base64," closes the banner: it
                // is removed from both parents and flagged closed so a redraw skips it.
                if (url.endsWith("#") || url.endsWith("base64,") || url.endsWith("#0")) {
                    mParentLayout.removeView(webView);
                    removeParentFragment();
                    banner.setIsClosed(true);
                    if (containerView != null)
                        containerView.removeView(webView);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "url ::" + url);
                // The same close signal on navigation, except for "base64,"; returning true stops
                // the WebView from loading it.
                if (url.endsWith("#") || url.endsWith("#0")) {
                    mParentLayout.removeView(webView);
                    removeParentFragment();
                    banner.setIsClosed(true);
                    if (containerView != null)
                        containerView.removeView(webView);
                    return true;
                }
                // Any other link goes to handleOverrideUrlLoading, which returns true for non-null
                // input, so the banner WebView never follows links itself.
                return handleOverrideUrlLoading(view, url, banner);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return webView;
    }

    /**
     * Does nothing unless auto-remove is on. It first pops the top back-stack entry; only if
     * nothing was popped does it remove the fragment tagged "banner_fragment", so a host that
     * skips the back stack must add the fragment with that tag.
     */
    private void removeParentFragment() {
        if (isAutoRemoveOn) {
            if (getActivity() != null) {
                Log.d(TAG, "Removing the fragment");
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (!fragmentManager.popBackStackImmediate()) {
                    Fragment fragment = fragmentManager.findFragmentByTag("banner_fragment");
                    Log.d(TAG, "Fragment to remove = " + fragment);
                    if (fragment != null)
                        fragmentManager.beginTransaction().remove(fragment).commitNow();
                }
            } else {
                Log.d(TAG, "Removing the parent fragment is not possible during the non existence of the parent activity");
            }
        }
    }

    /**
     * A target of "_parent" opens WebViewActivity with the URL as the "url" extra; "_blank" or an
     * empty target hands the URL to any app that can view it; any other target opens nothing but
     * still counts as handled.
     */
    private boolean handleOverrideUrlLoading(WebView view, String url, Banner banner) {
        Log.d(TAG, "link has been clicked ::" + url);
        if (url == null || banner == null)
            return false;
        String target = banner.getTarget();
        if (!TextUtils.isEmpty(target)) {
            if (target.equals("_parent")) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (target.equals("_blank")) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "no activity to handle url ::" + url);
                }
            }
        } else {
            try {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.d(TAG, "no activity to handle url ::" + url);
            }
        }

        // The close-on-click step runs after the link is launched, so the banner is removed even
        // when nothing could open the link.
        if (banner.getCloseOnClick()) {
            mParentLayout.removeView(view);
            removeParentFragment();
            banner.setIsClosed(true);
            if (containerView != null)
                containerView.removeView(view);
        }
        // Returning true keeps the clicked page from loading inside the banner.
        return true;
    }

    public void setLoggingEnabled(boolean value) {
        // Writes a static flag in Config, so the setting applies to every instance, not just this
        // fragment.
        Config.LOGGING_ENABLED = value;
    }

    public void setAutoRemove(boolean value) {
        isAutoRemoveOn = value;
    }
}
