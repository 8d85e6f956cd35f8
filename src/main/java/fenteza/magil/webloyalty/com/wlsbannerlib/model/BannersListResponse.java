package fenteza.magil.webloyalty.com.wlsbannerlib.model;

import java.util.List;

/**
 * The banner server's answer for a hash id: its banners.
 */
public class BannersListResponse {
    /**
     * Stays null when the answer has no banners field.
     */
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
