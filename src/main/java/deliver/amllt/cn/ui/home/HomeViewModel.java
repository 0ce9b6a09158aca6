/*
 * Declares an empty ViewModel that holds no data and adds no behaviour.
 */
package deliver.amllt.cn.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
