// Stand-in for the chat service's UI library (not rebuilt): the base of the app's chat constants.
package com.hyphenate.easeui;

public class EaseConstant {
}
