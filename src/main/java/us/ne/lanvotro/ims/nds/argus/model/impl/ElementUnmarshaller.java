/*
 * Unmarshals one named element as a small state machine on the inherited state field. It matches
 * the opening tag and pushes its attributes, then passes every event inside to the handler of the
 * element's type. It then matches the closing tag and pops the attributes, and after that returns
 * any further event to the parent handler. The content handler is built by the caller, as the
 * *Impl element classes do with super.createUnmarshaller, and is only started once the tag has
 * been entered.
 */
package us.ne.lanvotro.ims.nds.argus.model.impl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingContext;
import us.ne.lanvotro.ims.nds.argus.model.impl.runtime.UnmarshallingEventHandler;

/**
 * Unmarshals one element: enters its tag, hands what is inside to the unmarshaller of the
 * element's type, and leaves the tag.
 */
public class ElementUnmarshaller
        extends AbstractUnmarshallingEventHandlerImpl {

    /**
     * Returned by owner(); the element classes of this package pass themselves here.
     */
    private final Object owner;
    private final String uri;
    private final String local;
    private final UnmarshallingEventHandler content;

    // State machine: 0 before the tag, 1 inside it (handed to the type), 2 before its end, 3 done.
    public ElementUnmarshaller(UnmarshallingContext context, Object owner, String uri, String local, UnmarshallingEventHandler content) {
        super(context, "----");
        this.owner = owner;
        this.uri = uri;
        this.local = local;
        this.content = content;
    }

    public Object owner() {
        return owner;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
        switch (state) {
            case  0 :
                // Names are compared by identity (==), so a match needs the very same String
                // instances, not merely equal text; anything else falls to the inherited handling
                // below.
                if ((local == ___local)&&(uri == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                break;
            case  1 :
                // Events inside the tag go to the type's handler, with 2 as the state this handler
                // resumes in once that handler is done.
                spawnHandlerFromEnterElement(content, 2, ___uri, ___local, ___qname, __atts);
                return;
            case  3 :
                // Once the closing tag has been matched the element is finished, so the event
                // belongs to the enclosing handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
        switch (state) {
            case  1 :
                // A closing tag while still in state 1 means nothing came between the tags, so the
                // type's handler is still started and sees this event first.
                spawnHandlerFromLeaveElement(content, 2, ___uri, ___local, ___qname);
                return;
            case  2 :
                if ((local == ___local)&&(uri == ___uri)) {
                    // Pops what state 0 pushed, keeping the context's attribute stack balanced.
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
                spawnHandlerFromEnterAttribute(content, 2, ___uri, ___local, ___qname);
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
                spawnHandlerFromLeaveAttribute(content, 2, ___uri, ___local, ___qname);
                return;
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(final String value)
            throws SAXException {
        // Text in states 0 and 2 is dropped with no call to the superclass, unlike the other
        // events; a RuntimeException from the type's handler goes to
        // handleUnexpectedTextException.
        try {
            switch (state) {
                case  1 :
                    spawnHandlerFromText(content, 2, value);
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
