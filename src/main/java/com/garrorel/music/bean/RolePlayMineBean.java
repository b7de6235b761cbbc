/*
 * Groups a PlayZanQtyBean with a RolePlayBean in two private fields, exposing no accessors.
 */
package com.garrorel.music.bean;

public class RolePlayMineBean {

    private PlayZanQtyBean playZanQty;
    private RolePlayBean rolePlay;

}
