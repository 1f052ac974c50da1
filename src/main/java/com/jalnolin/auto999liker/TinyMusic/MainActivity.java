/*
 * An activity with no members of its own; the start screen's FB liker button opens it.
 */
package com.jalnolin.auto999liker.TinyMusic;

import android.app.Activity;

public class MainActivity extends Activity {
}
