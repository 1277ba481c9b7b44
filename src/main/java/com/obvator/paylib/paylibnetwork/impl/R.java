package com.obvator.paylib.paylibnetwork.impl;

public final class R {
  public static final class raw {
    public static final int paylib_network_globalsign_gcc_r3_dv_tls_ca_2020 = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_globalsign_gcc_r3_dv_tls_ca_2020;
    public static final int paylib_network_ministry_of_digital_dev = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_ministry_of_digital_dev;
    public static final int paylib_network_ministry_of_digital_root = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_ministry_of_digital_root;
    public static final int paylib_network_ministry_of_digital_sub = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_ministry_of_digital_sub;
    public static final int paylib_network_sbol_ca_root_ext = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_sbol_ca_root_ext;
    public static final int paylib_network_sbol_ca_root_ext_web = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_network_sbol_ca_root_ext_web;
  }
}
