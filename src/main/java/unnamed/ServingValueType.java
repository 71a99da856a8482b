/*
 * A type literal that ties extension values to Serving.ServingValue, with no members of its own.
 */
package unnamed;

import com.google.analytics.containertag.proto.Serving;
import com.google.tagmanager.protobuf.nano.Extension;

public final class ServingValueType extends Extension.TypeLiteral<Serving.ServingValue> {
}
