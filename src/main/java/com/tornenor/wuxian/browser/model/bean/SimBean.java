package com.tornenor.wuxian.browser.model.bean;

/**
 * The device report uploaded at start-up.
 */
public class SimBean {
    private String imei;
    private String imsi;
    private String simSerial;
    private String model;
    private String mac;
    private String osVersion;
    private String brand;
    private String manufacturer;
    private String screen;
    private String cpuAbi;
    private String baseband;
    private String buildFlavor;
    private String board;
    private String platform;
    private String cgroup;

    /**
     * All fields are strings in the same order as the parameters, so a swapped argument still
     * compiles.
     */
    public SimBean(String imei, String imsi, String simSerial, String model, String mac, String osVersion, String brand,
                   String manufacturer, String screen, String cpuAbi, String baseband, String buildFlavor,
                   String board, String platform, String cgroup) {
        this.imei = imei;
        this.imsi = imsi;
        this.simSerial = simSerial;
        this.model = model;
        this.mac = mac;
        this.osVersion = osVersion;
        this.brand = brand;
        this.manufacturer = manufacturer;
        this.screen = screen;
        this.cpuAbi = cpuAbi;
        this.baseband = baseband;
        this.buildFlavor = buildFlavor;
        this.board = board;
        this.platform = platform;
        this.cgroup = cgroup;
    }
}
