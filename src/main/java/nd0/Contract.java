package nd0;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.BaseCommuteContainer;

/**
 * 通勤设置页与其中各容器的约定
 */
public interface Contract {

    /** 承载容器的页面 */
    interface Host {
        FragmentActivity getActivity();

        FragmentManager getSupportFragmentManager();

        /** 容器的备份（同步）开关变化 */
        void updateBackupServerState(BaseCommuteContainer container, boolean backupServer);

        /** 容器开始请求数据 */
        void onPresenterRequest();

        /** 容器数据已就绪，显示内容 */
        void onShowContent();

        void showProgress(boolean cancelable);
    }
}
