/*
 * Adds a bean definition to a module's definitions list through AppUtils, then passes a second
 * definition to AppUtils.markViewModel.
 */
package app.di;

import app.config2.BeanDefinition;
import app.util.AppUtils;
import modules.ModuleDefinition;

public final class ConfigHelper {
    public static void configure(ModuleDefinition moduleDefinition, BeanDefinition beanDefinition, BeanDefinition viewModelDefinition) {
        AppUtils.addDefinition(moduleDefinition.definitions, beanDefinition);
        AppUtils.markViewModel(viewModelDefinition);
    }
}
