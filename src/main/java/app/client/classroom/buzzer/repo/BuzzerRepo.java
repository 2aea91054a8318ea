package app.client.classroom.buzzer.repo;

import javax.inject.Inject;

/**
 * The classroom's buzzer repository, one per room (the classroom component makes it with no
 * arguments and hands it to BuzzerManager). BuzzerManagerImpl checks it and keeps it not: no
 * caller uses a member of it, so it carries none.
 */
public class BuzzerRepo {

    @Inject
    public BuzzerRepo() {
    }
}
