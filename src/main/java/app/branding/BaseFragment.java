package app.branding;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {}
