/*
 * An activity with no members of its own, distinct from the same-named class in the main package.
 */
package com.jalnolin.auto999liker.realinsta;

import android.app.Activity;

public class MainActivity extends Activity {
}
