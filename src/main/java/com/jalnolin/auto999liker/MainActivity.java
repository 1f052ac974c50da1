/*
 * An activity with no members of its own; the start screen's first download button opens it.
 */
package com.jalnolin.auto999liker;

import android.app.Activity;

public class MainActivity extends Activity {
}
