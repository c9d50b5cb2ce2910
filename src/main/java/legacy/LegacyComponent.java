/*
 * A deprecated, empty subclass that behaves exactly like BaseComponent.
 */
package legacy;

import base.BaseComponent;

@Deprecated
public class LegacyComponent extends BaseComponent {
}
