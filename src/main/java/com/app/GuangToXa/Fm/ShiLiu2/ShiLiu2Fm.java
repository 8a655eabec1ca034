/*
 * A bare Fragment subclass with no layout, so it shows no view.
 */
package com.app.GuangToXa.Fm.ShiLiu2;

import androidx.fragment.app.Fragment;

public class ShiLiu2Fm extends Fragment {
}
