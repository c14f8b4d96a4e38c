package complex.controls;

public final class R {
	public static final class attr {
		public static int maxValue=0x7f010001;
		public static int minValue=0x7f010000;
	}
	public static final class styleable {
		public static final int[] complex_controls_SeekBarPreference = {
			0x7f010000, 0x7f010001
		};
		public static int complex_controls_SeekBarPreference_maxValue = 1;
		public static int complex_controls_SeekBarPreference_minValue = 0;
	};
	public static final class color {
		public static int gray_color=0x7f060001;
		public static int white_color=0x7f060000;
	};
	public static final class drawable {
		public static int ic_launcher=0x7f020000;
	};
	public static final class id {
		public static int blueBar=0x7f080006;
		public static int blueLabel=0x7f080005;
		public static int greenBar=0x7f080004;
		public static int greenLabel=0x7f080003;
		public static int imageView=0x7f080009;
		public static int redBar=0x7f080002;
		public static int redLabel=0x7f080001;
		public static int resultView=0x7f080008;
		public static int seek_bar_control=0x7f08000c;
		public static int seek_bar_current_value=0x7f08000b;
		public static int seek_bar_dialog_control=0x7f08000f;
		public static int seek_bar_dialog_current_value=0x7f08000e;
		public static int seek_bar_dialog_max_value=0x7f080011;
		public static int seek_bar_dialog_min_value=0x7f080010;
		public static int seek_bar_title=0x7f08000d;
		public static int textView=0x7f08000a;
		public static int textView3=0x7f080007;
	};
	public static final class layout {
		public static int color_picker=0x7f030001;
		public static int row=0x7f030002;
		public static int seek_bar=0x7f030003;
		public static int seek_bar_dialog=0x7f030004;
	};
	public static final class string {
		public static int app_name=0x7f050000;
		public static int blue=0x7f05000e;
		public static int google_play_url=0x7f050010;
		public static int green=0x7f05000d;
		public static int red=0x7f05000c;
		public static int result=0x7f05000f;
	};
}
