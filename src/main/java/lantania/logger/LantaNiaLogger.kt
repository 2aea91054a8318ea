/*
 * A shared Logger2 object created with "dark", whose log passes each message unchanged to i.
 */
package lantania.logger

import app.logging2.Logger2

object LantaNiaLogger : Logger2("dark") {

    fun log(msg: String) {
        i(msg)
    }
}
