/*
 * An activity with no members of its own; the start screen's rate button opens it.
 */
package com.jalnolin.auto999liker.MachineLiker;

import android.app.Activity;

public class MainActivity extends Activity {
}
