package androidx.coordinatorlayout;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int coordinatorLayoutStyle = 2130968865;
      public static final int keylines = 2130969124;
      public static final int layout_anchor = 2130969135;
      public static final int layout_anchorGravity = 2130969136;
      public static final int layout_behavior = 2130969137;
      public static final int layout_dodgeInsetEdges = 2130969186;
      public static final int layout_insetEdge = 2130969196;
      public static final int layout_keyline = 2130969197;
      public static final int statusBarBackground = 2130969689;

      private attr() {
      }
   }

   public static final class id {
      public static final int bottom = 2131361891;
      public static final int end = 2131362011;
      public static final int left = 2131362090;
      public static final int none = 2131362186;
      public static final int right = 2131362231;
      public static final int start = 2131362294;
      public static final int top = 2131362351;

      private id() {
      }
   }

   public static final class style {
      public static final int Widget_Support_CoordinatorLayout = 2131887136;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] CoordinatorLayout;
      public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
      public static final int[] CoordinatorLayout_Layout;
      public static final int CoordinatorLayout_Layout_layout_anchor = 1;
      public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
      public static final int CoordinatorLayout_Layout_layout_behavior = 3;
      public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
      public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
      public static final int CoordinatorLayout_Layout_layout_keyline = 6;
      public static final int CoordinatorLayout_keylines = 0;
      public static final int CoordinatorLayout_statusBarBackground = 1;

      static {
         int[] attrs = new int[]{2130969124, 2130969689};
         CoordinatorLayout = attrs;
         attrs = new int[]{16842931, 2130969135, 2130969136, 2130969137, 2130969186, 2130969196, 2130969197};
         CoordinatorLayout_Layout = attrs;
      }

      private styleable() {
      }
   }
}
