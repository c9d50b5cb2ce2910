/*
 * A deprecated, empty subclass that behaves exactly like CompatComponent.
 */
package legacy;

import compat.CompatComponent;

@Deprecated
public class LegacyCompatComponent extends CompatComponent {
}
