/*
 * Plain string holder for a trip share: title, text, image, link, order number, distance and
 * environmental figures.
 */
package com.fenrovex.xxzc.bean;

public class ShareInfo {
    public String higher_percent;
    public String plant_trees;
    public String reduce_gas_emission;
    public String save_gas;
    public String share_desc;
    public String share_img;
    public String share_title;
    public String share_url;
    public String trip_distance;
    public String order_sn;
}
