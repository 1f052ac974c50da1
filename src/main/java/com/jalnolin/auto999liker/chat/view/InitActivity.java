/*
 * An activity with no members of its own; the start screen's chat button opens it.
 */
package com.jalnolin.auto999liker.chat.view;

import android.app.Activity;

public class InitActivity extends Activity {
}
