package complex.earth.free;

public final class R {
	public static final class attr {
		public static final int maxValue=0x7f010001;
		public static final int minValue=0x7f010000;
	}
	public static final class array {
		public static final int glowResolutions=0x7f070000;
		public static final int glowResolutionsValues=0x7f070001;
		public static final int limitFpsNames=0x7f070002;
		public static final int limitFpsValues=0x7f070003;
	};
	public static final class styleable {
		public static final int[] complex_controls_SeekBarPreference = {
			0x7f010000, 0x7f010001
		};
		public static final int complex_controls_SeekBarPreference_maxValue = 1;
		public static final int complex_controls_SeekBarPreference_minValue = 0;
	};
	public static final class color {
		public static final int gray_color=0x7f060001;
		public static final int white_color=0x7f060000;
	};
	public static final class drawable {
		public static final int ic_launcher=0x7f020000;
		public static final int icon_free=0x7f020001;
		public static final int icon_pro=0x7f020002;
	};
	public static final class id {
		public static final int adView2=0x7f080000;
		public static final int blueBar=0x7f080006;
		public static final int blueLabel=0x7f080005;
		public static final int greenBar=0x7f080004;
		public static final int greenLabel=0x7f080003;
		public static final int imageView=0x7f080009;
		public static final int redBar=0x7f080002;
		public static final int redLabel=0x7f080001;
		public static final int resultView=0x7f080008;
		public static final int seek_bar_control=0x7f08000c;
		public static final int seek_bar_current_value=0x7f08000b;
		public static final int seek_bar_dialog_control=0x7f08000f;
		public static final int seek_bar_dialog_current_value=0x7f08000e;
		public static final int seek_bar_dialog_max_value=0x7f080011;
		public static final int seek_bar_dialog_min_value=0x7f080010;
		public static final int seek_bar_title=0x7f08000d;
		public static final int textView=0x7f08000a;
		public static final int textView3=0x7f080007;
	};
	public static final class layout {
		public static final int admob_preference=0x7f030000;
		public static final int color_picker=0x7f030001;
		public static final int row=0x7f030002;
		public static final int seek_bar=0x7f030003;
		public static final int seek_bar_dialog=0x7f030004;
	};
	public static final class string {
		public static final int app_name=0x7f050000;
		public static final int check_license=0x7f050001;
		public static final int checking_license=0x7f050002;
		public static final int dont_allow=0x7f050003;
		public static final int allow=0x7f050004;
		public static final int application_error=0x7f050005;
		public static final int unlicensed_dialog_title=0x7f050006;
		public static final int unlicensed_dialog_body=0x7f050007;
		public static final int unlicensed_dialog_retry_body=0x7f050008;
		public static final int buy_button=0x7f050009;
		public static final int retry_button=0x7f05000a;
		public static final int quit_button=0x7f05000b;
		public static final int red=0x7f05000c;
		public static final int green=0x7f05000d;
		public static final int blue=0x7f05000e;
		public static final int result=0x7f05000f;
		public static final int google_play_url=0x7f050010;
		public static final int pro_url=0x7f050011;
		public static final int top_activity__id=0x7f050012;
		public static final int bottom_activity__id=0x7f050013;
	};
	public static final class xml {
		public static final int wallpaper=0x7f040000;
	};
}
