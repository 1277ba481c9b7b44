package com.obvator.paylib.paylibdomain.impl;

public final class R {
   public static final class raw {
      public static final int paylib_domain_known_sbp_packages = ru.melrano.sdakit.palibsdk.union.R.raw.paylib_domain_known_sbp_packages;
   }

   public static final class string {
      public static final int paylib_native_payment_success_disclaimer_mobile = ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_success_disclaimer_mobile;
      public static final int paylib_domain_tinkoff_application_package_name = ru.melrano.sdakit.palibsdk.union.R.string.paylib_domain_tinkoff_application_package_name;
   }
}
