package sidepage

import androidx.fragment.app.Fragment

/**
 * 首页侧边栏页
 */
class HomeSidePageFragment : Fragment()
