/*
 * Flat holder of seven String fields with no logic; each starts as null.
 */
package com.calririo.fungo.entity.parser;

public class TestInfo {
    public String status;
    public String isothercdn;
    public String info;
    public String ver;
    public String t;
    public String loc;
    public String idc;
}
