/*
 * Holds two functions chosen by the constructor's byte: 0 returns whether a menu highlight can
 * propagate, and any other value turns a possibly null session into a four-element array holding
 * its id, engine session, crashed flag and first contentful paint.
 */
package mozilla.components.browser.menu.ext;

import kotlin.jvm.functions.Function1;

import mozilla.components.browser.menu.BrowserMenuHighlight;
import mozilla.components.browser.state.state.ContentState;
import mozilla.components.browser.state.state.EngineState;
import mozilla.components.browser.state.state.SessionState;
import mozilla.components.concept.engine.EngineSession;

public final class BrowserMenuItemKt$$ExternalSyntheticLambda4 implements Function1 {

    public final byte $r8$classId;

    public BrowserMenuItemKt$$ExternalSyntheticLambda4(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        String id;
        EngineSession engineSession;
        Boolean crashed;
        Boolean firstContentfulPaint;
        EngineState crashEngineState;
        EngineState sessionEngineState;
        ContentState contentState;
        switch (this.$r8$classId) {
            case 0:
                ((BrowserMenuHighlight) obj).getClass();
                return ((BrowserMenuHighlight) obj).getCanPropagate();
            default:
                // Session id, engine session, crash state and first contentful paint of a possibly null session
                SessionState sessionState = (SessionState) obj;
                // Each slot is null-checked on its own, so a null session gives {null, null, null,
                // null} and a session without content still reports its id and engine fields.
                if (sessionState != null) {
                    id = sessionState.getId();
                } else {
                    id = null;
                }
                if (sessionState == null || (sessionEngineState = sessionState.getEngineState()) == null) {
                    engineSession = null;
                } else {
                    engineSession = sessionEngineState.engineSession;
                }
                // getEngineState is called again here instead of reusing sessionEngineState, so
                // engineSession and crashed come from two separate reads.
                if (sessionState == null || (crashEngineState = sessionState.getEngineState()) == null) {
                    crashed = null;
                } else {
                    crashed = crashEngineState.crashed;
                }
                if (sessionState == null || (contentState = sessionState.getContent()) == null) {
                    firstContentfulPaint = null;
                } else {
                    firstContentfulPaint = contentState.firstContentfulPaint;
                }
                // The slot order is fixed as id, engine session, crashed, first contentful paint,
                // and any code that indexes the array relies on it.
                return new Object[]{id, engineSession, crashed, firstContentfulPaint};
        }
    }
}
