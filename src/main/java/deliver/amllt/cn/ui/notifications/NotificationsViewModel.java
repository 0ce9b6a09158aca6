/*
 * Declares an empty ViewModel that holds no data and adds no behaviour.
 */
package deliver.amllt.cn.ui.notifications;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {
}
