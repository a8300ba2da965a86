/*
 * Binds the Role element to the content model of RoleTypeImpl, so a role read from XML is this
 * class. The type's handler only runs after the ElementUnmarshaller built in createUnmarshaller
 * has matched the Role tag. serializeBody writes the type's namespace declarations, attributes and
 * body between that same tag's start and end. The tag name is written out in the getters,
 * createUnmarshaller and serializeBody, which must stay in step.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.ValidatableObject;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializable;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.XMLSerializer;

/**
 * The unqualified Role element: RoleTypeImpl wrapped in its tag, validated as that type.
 */
public class RoleGroupRoleImpl extends RoleTypeImpl implements RoleGroupRole, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static Class version = JAXBVersion.class;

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
        // Wraps the type's handler, which reads the Role's attributes and children, and passes
        // this object as the owner.
        return new ElementUnmarshaller(context, this, "", "Role", super.createUnmarshaller(context));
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

    /**
     * Left empty: the attributes belong inside the Role tag and are written there by
     * serializeBody, not by a parent.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

}
