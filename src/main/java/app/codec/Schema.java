/*
 * Declares a named schema with a header type and a body, walked in visitor style. visitMembers
 * takes a Factory that creates a Resolver or ScopedResolver for a scope and path, while
 * visitEntries takes one Resolver directly. Resolvers return a Visitor for each entry, Visitors
 * return nested Visitors and Emitters, and every level has its own end().
 */
package app.codec;

import bindings.Identifier;
import bindings.TypeRef;
import constants.ConstantValue;
import content.Body;
import domain.Node;

public interface Schema {

    String getName();

    TypeRef getHeader();

    Body getBody();

    void visitMembers(Factory factory, byte[] val);

    void visitEntries(Resolver resolver, byte[] val);

    interface ScopedResolver extends Resolver {
        /**
         * Like visitEntry, but also receives a size for indexed entries.
         */
        Visitor visitIndexed(int size, TypeRef parentType, Node node);
    }

    interface Resolver {

        Visitor visitEntry(TypeRef parentType, Node node);

        void end();
    }

    interface Factory {

        Resolver createResolver(Identifier scope, String path, Object keyHint);

        ScopedResolver createScoped(Identifier scope, String path);
    }

    interface Visitor {
        Visitor visitNested(Identifier scope, TypeRef name);

        void end();

        void visitTyped(Identifier scope, TypeRef type, Identifier index);

        void visitConstant(Identifier scope, ConstantValue value);

        void visitValue(Identifier scope, Object value);

        Emitter visitEmitter(Identifier scope);
    }

    interface Emitter {
        void visitConstant(ConstantValue value);
        void visitValue(Object value);
        void visitTyped(TypeRef nodeName, Identifier index);
        Visitor visitNested(TypeRef parentType);
        void end();
    }
}
