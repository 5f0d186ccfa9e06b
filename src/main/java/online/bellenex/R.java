package online.bellenex;

public final class R {
	public static final class attr {
		public static final int background_color=0x7f010123;
		public static final int background_width=0x7f010125;
		public static final int progress_color=0x7f010122;
		public static final int progress_value=0x7f010121;
		public static final int progress_width=0x7f010124;
	}

	public static final class styleable {
		public static final int[] CircleProgressBar={			0x7f010121, 0x7f010122, 0x7f010123,			0x7f010124, 0x7f010125		};
		public static final int CircleProgressBar_background_color=2;
		public static final int CircleProgressBar_background_width=4;
		public static final int CircleProgressBar_progress_color=1;
		public static final int CircleProgressBar_progress_value=0;
		public static final int CircleProgressBar_progress_width=3;
	}

	public static final class dimen {
		public static final int default_background_stroke_width=0x7f0a0068;
		public static final int default_stroke_width=0x7f0a006b;
	}

}
