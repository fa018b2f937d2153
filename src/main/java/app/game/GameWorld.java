/*
 * Simulates one level that climbs upward. The constructor builds platforms, flyers, clouds, items,
 * rings and a finish line from random draws scaled by Settings.level. Each update call moves every
 * object, runs collision checks unless the player's state is 2, and can set the world state to 1
 * at the finish line or 2 after a fall. The distance field holds the highest y the player has
 * reached and is the shared reference for the fall test, cleanup, cloud removal and the projectile
 * window. Collisions are reported through the listener, and reaching the finish increments and
 * saves Settings.level.
 */
package app.game;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameWorld {
    /**
     * Only its y magnitude is read here, in generateLevel's jumpHeight: 121 / (12 * 2) ≈ 5.04.
     */
    public static final Vector2 GRAVITY = new Vector2(0.0f, -12.0f);
    /**
     * This field is static, so each generateLevel call overwrites it for all instances; level 1
     * gives 1 * 50 + 50 = 100.
     */
    public static float levelLength = 100.0f;
    public final List<Cloud> clouds = new ArrayList<>();
    /**
     * Holds the highest y the player has reached; updatePlayer only ever raises it, and the fall,
     * cleanup, cloud and projectile checks all measure from it.
     */
    public float distance;
    public FinishLine finishLine;
    public final List<Gem> gems = new ArrayList<>();
    public final List<Heart> hearts = new ArrayList<>();
    public final GameWorldListener listener;
    public final Player player = new Player(5.0f, 1.0f);
    public final List<Platform> platforms = new ArrayList<>();
    public final List<Flyer> flyers = new ArrayList<>();
    public final Random random;
    public final List<Ring> rings = new ArrayList<>();
    public int score;
    public final List<Star> stars = new ArrayList<>();
    /**
     * Starts at 0 in the constructor, becomes 1 when checkFinish sees the finish line and 2 when
     * checkFallen fires.
     */
    public int state;
    public final List<Spike> spikes = new ArrayList<>();
    /**
     * Created after generateLevel runs, which works because generateLevel never touches this list.
     */
    public final List<Projectile> projectiles;

    /**
     * These callbacks fire synchronously from inside update, in the middle of collision loops.
     */
    public interface GameWorldListener {
        void onFlyerHit();

        void onHazardHit();

        void onPlatformLanded();

        void onRingCollected();
    }

    public GameWorld(GameWorldListener gameWorldListener) {
        this.listener = gameWorldListener;
        this.random = new Random();
        generateLevel();
        this.distance = 0.0f;
        this.score = 0;
        this.state = 0;
        this.projectiles = new ArrayList<>();
    }

    /**
     * Bounces the player off the first platform it overlaps while above it, and only while it is
     * not rising. The break limits this to one bounce, one callback and at most one crumble per
     * frame. A crumble happens on about half of landings, when nextFloat exceeds 0.5.
     */
    private void checkBlockHits() {
        if (this.player.velocity.y > 0.0f) {
            return;
        }
        int size = this.platforms.size();
        for (int i = 0; i < size; i++) {
            Platform platform = this.platforms.get(i);
            if (this.player.position.y > platform.position.y && this.player.bounds.overlaps(platform.bounds)) {
                this.player.jump();
                this.listener.onPlatformLanded();
                if (this.random.nextFloat() > 0.5f) {
                    platform.crumble();
                }
                break;
            }
        }
    }

    private void checkFallen() {
        // The player may sink 7.5 units below its best height: with distance 20, any y below 12.5
        // sets state 2.
        if (this.distance - 7.5f > this.player.position.y) {
            this.state = 2;
        }
    }

    private void checkFinish() {
        // Finishing also advances and persists Settings.level, which the next generateLevel reads
        // for length, spacing and item rules.
        if (this.finishLine.bounds.overlaps(this.player.bounds)) {
            this.state = 1;
            Settings.level++;
            Settings.save();
        }
    }

    /**
     * Drops spikes, gems, hearts and stars whose y lies strictly within 10 units of distance; with
     * distance 50 that is y in (40, 60). Rings, flyers, platforms and clouds are left alone.
     */
    public void cleanUpBehind() {
        if (this.spikes.size() > 0) {
            int count = this.spikes.size();
            for (int i = 0; i < count; i++) {
                Spike spike = this.spikes.get(i);
                float y = spike.position.y;
                if (y > this.distance - 10.0f && y < this.distance + 10.0f) {
                    this.spikes.remove(spike);
                    count = this.spikes.size();
                    // Re-reading the size and stepping back keeps the element that slid into slot
                    // i from being skipped.
                    i--;
                }
            }
        }
        if (this.gems.size() > 0) {
            int count = this.gems.size();
            for (int i = 0; i < count; i++) {
                Gem gem = this.gems.get(i);
                float y = gem.position.y;
                if (y > this.distance - 10.0f && y < this.distance + 10.0f) {
                    this.gems.remove(gem);
                    count = this.gems.size();
                    i--;
                }
            }
        }
        if (this.hearts.size() > 0) {
            int count = this.hearts.size();
            for (int i = 0; i < count; i++) {
                Heart heart = this.hearts.get(i);
                float y = heart.position.y;
                if (y > this.distance - 10.0f && y < this.distance + 10.0f) {
                    this.hearts.remove(heart);
                    count = this.hearts.size();
                    i--;
                }
            }
        }
        if (this.stars.size() > 0) {
            int count = this.stars.size();
            for (int i = 0; i < count; i++) {
                Star star = this.stars.get(i);
                float y = star.position.y;
                if (y > this.distance - 10.0f && y < this.distance + 10.0f) {
                    this.stars.remove(star);
                    count = this.stars.size();
                    i--;
                }
            }
        }
    }

    /**
     * Each overlapping ring is removed and adds 10 to score. Flyers are checked below and stay in
     * the list after being hit.
     */
    private void collectBonusItems() {
        int size = this.rings.size();
        for (int i = 0; i < size; i++) {
            Ring ring = this.rings.get(i);
            if (this.player.bounds.overlaps(ring.bounds)) {
                this.rings.remove(ring);
                size = this.rings.size();
                this.listener.onRingCollected();
                this.score += 10;
            }
        }
        // Like platforms, flyers count only when the player is not moving up and is above the
        // flyer's position.
        if (this.player.velocity.y > 0.0f) {
            return;
        }
        int flyerCount = this.flyers.size();
        for (int i = 0; i < flyerCount; i++) {
            Flyer flyer = this.flyers.get(i);
            if (this.player.position.y > flyer.position.y && this.player.bounds.overlaps(flyer.bounds)) {
                this.player.hitFlyer();
                this.listener.onFlyerHit();
            }
        }
    }

    /**
     * Gems stay in the list, so hitGem and the sound repeat on every frame that the bounds keep
     * overlapping.
     */
    private void collectGems() {
        int size = this.gems.size();
        for (int i = 0; i < size; i++) {
            if (this.gems.get(i).bounds.overlaps(this.player.bounds)) {
                this.player.hitGem();
                Assets.playSound(Assets.hitSound);
            }
        }
    }

    /**
     * Hearts and stars both lead to hitPowerUp; as with gems, nothing is removed here.
     */
    private void collectHearts() {
        int size = this.hearts.size();
        for (int i = 0; i < size; i++) {
            if (this.hearts.get(i).bounds.overlaps(this.player.bounds)) {
                this.player.hitPowerUp();
                Assets.playSound(Assets.hitSound);
            }
        }
    }

    private void collectSpikes() {
        int size = this.spikes.size();
        for (int i = 0; i < size; i++) {
            if (this.spikes.get(i).bounds.overlaps(this.player.bounds)) {
                this.player.hitSpike();
                Assets.playSound(Assets.hitSound);
            }
        }
    }

    private void collectStars() {
        int size = this.stars.size();
        for (int i = 0; i < size; i++) {
            if (this.stars.get(i).bounds.overlaps(this.player.bounds)) {
                this.player.hitPowerUp();
                Assets.playSound(Assets.hitSound);
            }
        }
    }

    private void collideProjectiles() {
        int size = this.projectiles.size();
        for (int i = 0; i < size; i++) {
            Projectile projectile = this.projectiles.get(i);
            // Only objects within 30 units of the highest point reached are checked.
            boolean hit = false;
            // Kinds are tried in the order spikes, gems, hearts, stars. The hit flag makes a
            // projectile that already struck something skip the later kinds.
            int spikeCount = this.spikes.size();
            for (int j = 0; j < spikeCount; j++) {
                Spike spike = this.spikes.get(j);
                float y = spike.position.y;
                if (y < this.distance + 30.0f && y > this.distance - 30.0f && projectile.bounds.overlaps(spike.bounds)) {
                    this.spikes.remove(spike);
                    this.projectiles.remove(projectile);
                    size = this.projectiles.size();
                    // The projectile list shrank, so stepping back makes the next pass read the
                    // projectile that moved into slot i.
                    i--;
                    this.listener.onHazardHit();
                    hit = true;
                    break;
                }
            }
            if (hit) {
                continue;
            }
            int gemCount = this.gems.size();
            for (int j = 0; j < gemCount; j++) {
                Gem gem = this.gems.get(j);
                float y = gem.position.y;
                if (y < this.distance + 30.0f && y > this.distance - 30.0f && projectile.bounds.overlaps(gem.bounds)) {
                    this.gems.remove(gem);
                    this.projectiles.remove(projectile);
                    size = this.projectiles.size();
                    i--;
                    this.listener.onHazardHit();
                    hit = true;
                    break;
                }
            }
            if (hit) {
                continue;
            }
            int heartCount = this.hearts.size();
            for (int j = 0; j < heartCount; j++) {
                Heart heart = this.hearts.get(j);
                float y = heart.position.y;
                if (y < this.distance + 30.0f && y > this.distance - 30.0f && projectile.bounds.overlaps(heart.bounds)) {
                    this.hearts.remove(heart);
                    this.projectiles.remove(projectile);
                    size = this.projectiles.size();
                    i--;
                    this.listener.onHazardHit();
                    hit = true;
                    break;
                }
            }
            if (hit) {
                continue;
            }
            int starCount = this.stars.size();
            for (int j = 0; j < starCount; j++) {
                Star star = this.stars.get(j);
                float y = star.position.y;
                if (y < this.distance + 30.0f && y > this.distance - 30.0f && projectile.bounds.overlaps(star.bounds)) {
                    this.stars.remove(star);
                    this.projectiles.remove(projectile);
                    size = this.projectiles.size();
                    i--;
                    this.listener.onHazardHit();
                    break;
                }
            }
        }
    }

    /**
     * Walks upward from y 0.25, placing one platform per step plus random extras, until y reaches
     * levelLength - 5.
     */
    private void generateLevel() {
        levelLength = Settings.level * 50 + 50;
        float y = 0.25f;
        // On levels 1 to 4 the step is jumpHeight / 4 ≈ 1.26, so levelLength 100 yields 76
        // platforms, from y 0.25 to about 94.8, and a finish line near y 96.
        float jumpHeight = 121.0f / (-GRAVITY.y * 2.0f);
        int cloudCooldown = 0;
        // Number of following platforms that get no item.
        int itemCooldown = 0;
        while (y < levelLength - 5.0f) {
            int type;
            // About 20% of platforms are type 1, and those never get a flyer.
            if (this.random.nextFloat() > 0.8f) {
                type = 1;
            } else {
                type = 0;
            }
            // The x position falls in [1, 9).
            Platform platform = new Platform(type, (this.random.nextFloat() * 8.0f) + 1.0f, y);
            this.platforms.add(platform);
            if (this.random.nextFloat() > 0.9f && type != 1) {
                this.flyers.add(new Flyer(platform.position.x, platform.position.y + 0.25f + (Flyer.HEIGHT / 2.0f)));
            }
            // Clouds start above levelLength / (level * 10), for example 100 / 10 = 10 on level 1.
            // After one is placed, the next waits 1 to 10 platforms; the counter keeps dropping
            // below zero, which still passes the <= 0 test.
            if (y > levelLength / (Settings.level * 10) && this.random.nextFloat() > 0.5f && cloudCooldown <= 0) {
                this.clouds.add(new Cloud(this.random.nextFloat() * 8.0f, platform.position.y));
                cloudCooldown = this.random.nextInt(10) + 1;
            } else {
                cloudCooldown--;
            }
            boolean starAdded;
            boolean gemAdded;
            boolean spikeAdded;
            // While itemCooldown is positive, the platform gets no star, heart, gem or spike.
            if (itemCooldown > 0) {
                itemCooldown--;
                starAdded = false;
                gemAdded = false;
                spikeAdded = false;
            } else {
                // Because && short-circuits, nextFloat is drawn only when the level and height
                // tests pass, so how many random numbers each platform uses depends on level and
                // height.
                if (Settings.level >= 2 && y > levelLength / 10.0f && this.random.nextFloat() > 0.92f) {
                    this.stars.add(new Star(platform.position.x + this.random.nextFloat(), platform.position.y + 1.2f + (this.random.nextFloat() * 2.0f)));
                    starAdded = true;
                } else {
                    starAdded = false;
                }
                // A heart also sets starAdded, which blocks the gem and spike below and starts the
                // cooldown.
                if (Settings.level >= 4 && !starAdded && y > levelLength / 2.0f && this.random.nextFloat() > 0.95f) {
                    this.hearts.add(new Heart(platform.position.x + this.random.nextFloat(), platform.position.y + 0.65f + (this.random.nextFloat() * 2.0f)));
                    starAdded = true;
                }
                if (Settings.level >= 3 && !starAdded && y > levelLength / 6.0f && this.random.nextFloat() > 0.92f) {
                    this.gems.add(new Gem(platform.position.x + this.random.nextFloat(), platform.position.y + 0.5f + (this.random.nextFloat() * 2.0f)));
                    gemAdded = true;
                } else {
                    gemAdded = false;
                }
                // A spike needs level 2 or more, no star, heart or gem on this platform, y above a
                // fifth of the level, and a 15% draw.
                if (Settings.level > 1 && !starAdded && !gemAdded && y > levelLength / 5.0f && this.random.nextFloat() > 0.85f) {
                    this.spikes.add(new Spike(platform.position.x + this.random.nextFloat(), platform.position.y + 0.6f + (this.random.nextFloat() * 2.0f)));
                    spikeAdded = true;
                } else {
                    spikeAdded = false;
                }
            }
            if (spikeAdded || gemAdded || starAdded) {
                // The cooldown is 4 on levels 1 to 2, 3 on levels 3 to 4, 2 on levels 5 to 6 and 1
                // from level 7 up, so higher levels skip fewer platforms between items.
                itemCooldown = Settings.level <= 2 ? 4 : Settings.level <= 4 ? 3 : Settings.level <= 6 ? 2 : 1;
            }
            // Rings ignore the cooldown and appear on about 40% of platforms, 0.8 to 3.8 units
            // above them.
            if (this.random.nextFloat() > 0.6f) {
                this.rings.add(new Ring(platform.position.x + this.random.nextFloat(), platform.position.y + 0.8f + (this.random.nextFloat() * 3.0f)));
            }
            // Higher levels place platforms further apart.
            y += Settings.level <= 4 ? jumpHeight / 4.0f : Settings.level <= 6 ? jumpHeight / 3.0f : jumpHeight / 2.0f;
        }
        // The finish line sits at x 5 and at the first y that failed the loop test.
        this.finishLine = new FinishLine(5.0f, y);
    }

    private void updateClouds(float deltaTime) {
        int size = this.clouds.size();
        for (int i = 0; i < size; i++) {
            Cloud cloud = this.clouds.get(i);
            // Clouds more than 240 units below the best height are removed; the i-- then revisits
            // the slot after the removal.
            if (cloud.position.y < this.distance - 240.0f) {
                this.clouds.remove(cloud);
                size = this.clouds.size();
                i--;
            } else {
                cloud.update(deltaTime);
            }
        }
    }

    private void updateGems(float deltaTime) {
        int size = this.gems.size();
        for (int i = 0; i < size; i++) {
            this.gems.get(i).update(deltaTime);
        }
    }

    private void updateSpikes(float deltaTime) {
        int size = this.spikes.size();
        for (int i = 0; i < size; i++) {
            this.spikes.get(i).update(deltaTime);
        }
    }

    private void updateHearts(float deltaTime) {
        int size = this.hearts.size();
        for (int i = 0; i < size; i++) {
            this.hearts.get(i).update(deltaTime);
        }
    }

    private void updatePlatforms(float deltaTime) {
        int size = this.platforms.size();
        for (int i = 0; i < size; i++) {
            Platform platform = this.platforms.get(i);
            platform.update(deltaTime);
            // Platforms in state 1 are dropped once their stateTime passes 0.8.
            if (platform.state == 1 && platform.stateTime > 0.8f) {
                this.platforms.remove(platform);
                size = this.platforms.size();
            }
        }
    }

    private void updatePlayer(float deltaTime, float accelX) {
        // y 0.5 acts as a floor: unless the player's state is 2, reaching it forces a jump.
        if (this.player.state != 2 && this.player.position.y <= 0.5f) {
            this.player.jump();
        }
        if (this.player.state != 2) {
            // Tilt maps to horizontal speed as -accelX * 2, so accelX 3 gives velocity.x -6.
            this.player.velocity.x = -accelX / 10.0f * 20.0f;
        }
        this.player.update(deltaTime);
        this.distance = Math.max(this.player.position.y, this.distance);
    }

    private void updateProjectiles(float deltaTime) {
        int size = this.projectiles.size();
        for (int i = 0; i < size; i++) {
            Projectile projectile = this.projectiles.get(i);
            // Projectiles below y 0 are discarded, and the rest move.
            if (projectile.position.y < 0.0f) {
                this.projectiles.remove(projectile);
                size = this.projectiles.size();
            } else {
                projectile.update(deltaTime);
            }
        }
    }

    private void updateRings(float deltaTime) {
        int size = this.rings.size();
        for (int i = 0; i < size; i++) {
            this.rings.get(i).update(deltaTime);
        }
    }

    private void updateStars(float deltaTime) {
        int size = this.stars.size();
        for (int i = 0; i < size; i++) {
            this.stars.get(i).update(deltaTime);
        }
    }

    private void updateWorld() {
        // Order matters: a projectile that destroys an item this frame removes it before the
        // player's pickup checks can see it.
        checkBlockHits();
        collideProjectiles();
        collectSpikes();
        collectGems();
        collectHearts();
        collectStars();
        collectBonusItems();
        checkFinish();
    }

    public void update(float deltaTime, float accelX) {
        // Everything moves first, so the collision pass below tests this frame's positions.
        updatePlayer(deltaTime, accelX);
        updateProjectiles(deltaTime);
        updatePlatforms(deltaTime);
        updateSpikes(deltaTime);
        updateGems(deltaTime);
        updateHearts(deltaTime);
        updateRings(deltaTime);
        updateStars(deltaTime);
        // Once the player's state is 2, no collisions run, but checkFallen and cloud updates
        // continue, so the run still ends when the player drops below distance - 7.5.
        if (this.player.state != 2) {
            updateWorld();
        }
        checkFallen();
        updateClouds(deltaTime);
    }
}
