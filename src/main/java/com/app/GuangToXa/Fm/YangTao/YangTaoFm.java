/*
 * A plain Fragment with nothing added, so it shows no view of its own.
 */
package com.app.GuangToXa.Fm.YangTao;

import androidx.fragment.app.Fragment;

public class YangTaoFm extends Fragment {
}
