/*
 * A plain Fragment with nothing added, so it shows no view of its own.
 */
package com.app.GuangToXa.Fm;

import androidx.fragment.app.Fragment;

public class Home extends Fragment {
}
