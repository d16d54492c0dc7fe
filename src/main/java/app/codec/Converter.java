/*
 * Declares six operations on items and domain types: naming and keying a domain type, storing and
 * reading values, merging and normalizing items.
 */
package app.codec;

import domain.DomainType;
import model.Item;

import java.util.Collection;

public interface Converter<T> {

    String nameOf(DomainType domainType);

    String keyOf(DomainType domainType);

    void store(Item domainObj, DomainType domainType);

    T read(DomainType domainType);

    Item merge(Collection<Item> domainObjs);

    Item normalize(Item domainObj);
}
