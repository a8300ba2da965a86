package us.ne.lanvotro.ims.nds.argus.model.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer;

/**
 * The unqualified Role element: RoleTypeImpl wrapped in its tag.
 */
public class RoleGroupRoleImpl extends RoleTypeImpl implements RoleGroupRole, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return RoleGroupRole.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "Role";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RoleGroupRoleImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        context.startElement("", "Role");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                "" +
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0 before the tag, 1 inside it (handed to the type), 2 before its end, 3 done.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return RoleGroupRoleImpl.this;
        }

        private UnmarshallingEventHandler content() {
            return ((RoleTypeImpl) RoleGroupRoleImpl.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            switch (state) {
                case  0 :
                    if (("Role" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case  1 :
                    spawnHandlerFromEnterElement(content(), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveElement(content(), 2, ___uri, ___local, ___qname);
                    return;
                case  2 :
                    if (("Role" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute(content(), 2, ___uri, ___local, ___qname);
                    return;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute(content(), 2, ___uri, ___local, ___qname);
                    return;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
                throws SAXException {
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText(content(), 2, value);
                        return;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
