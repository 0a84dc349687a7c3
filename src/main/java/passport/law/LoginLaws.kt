/*
 * Static entry point that forwards a list of login laws to the login facade's config API.
 */
package passport.law

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

class LoginLaws {

    companion object {

        @JvmStatic
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }

    }

}
